package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Unit extends HiddenText {

    Unit(TypeFormatter formatter) {
        super(formatter);
    }
}
