package developer;

/**
 * One of ReportText's hidden texts (see HiddenText).
 */
class InfoSource extends HiddenText {

    InfoSource(ReportText report) {
        super(report);
    }
}
