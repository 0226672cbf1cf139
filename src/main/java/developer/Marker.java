package developer;

/**
 * One of TypeFormatter's hidden texts (see HiddenText).
 */
class Marker extends HiddenText {

    Marker(TypeFormatter formatter) {
        super(formatter);
    }
}
