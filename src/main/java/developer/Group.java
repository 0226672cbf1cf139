package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Group extends HiddenText {

    Group(TypeFormatter formatter) {
        super(formatter);
    }
}
