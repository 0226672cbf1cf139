package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Node2 extends HiddenText {

    Node2(TypeFormatter formatter) {
        super(formatter);
    }
}
