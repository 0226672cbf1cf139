package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Segment extends HiddenText {

    Segment(TypeFormatter formatter) {
        super(formatter);
    }
}
