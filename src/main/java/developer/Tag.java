package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Tag extends HiddenText {

    Tag(TypeFormatter formatter) {
        super(formatter);
    }
}
