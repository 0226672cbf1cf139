package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Block extends HiddenText {

    Block(TypeFormatter formatter) {
        super(formatter);
    }
}
