package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Span extends HiddenText {

    Span(TypeFormatter formatter) {
        super(formatter);
    }
}
