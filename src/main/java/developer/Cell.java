package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Cell extends HiddenText {

    Cell(TypeFormatter formatter) {
        super(formatter);
    }
}
