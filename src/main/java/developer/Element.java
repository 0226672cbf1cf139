package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Element extends HiddenText {

    Element(TypeFormatter formatter) {
        super(formatter);
    }
}
