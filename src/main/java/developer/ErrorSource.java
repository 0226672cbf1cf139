package developer;

/**
 * One of ReportText's hidden texts (see HiddenText).
 */
class ErrorSource extends HiddenText {

    ErrorSource(ReportText report) {
        super(report);
    }
}
