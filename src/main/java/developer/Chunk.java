package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Chunk extends HiddenText {

    Chunk(TypeFormatter formatter) {
        super(formatter);
    }
}
