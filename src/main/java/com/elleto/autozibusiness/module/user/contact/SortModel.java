package com.elleto.autozibusiness.module.user.contact;

/**
 * A phone book entry: name, number and its sort key (contact, the name's pinyin). updata() fills
 * what the list and the search derive from them.
 */
public class SortModel {

    public String name;
    public String number;
    public String contact;
    /** The number without "-" and spaces, matched by a number search. */
    public String simpleNumber;
    /** The section letter: the sort key's first letter in upper case, "#" when not a letter. */
    public String sortLetters;

    public void updata() {
        simpleNumber = number == null ? "" : number.replaceAll("\\-|\\s", "");
        if (contact == null) {
            contact = name == null ? "" : name;
        }
        String first = contact.trim().isEmpty() ? "#" : contact.trim().substring(0, 1).toUpperCase();
        sortLetters = first.matches("[A-Z]") ? first : "#";
    }

    @Override
    public String toString() {
        return "SortModel{name=" + name + ", number=" + number + ", sortLetters=" + sortLetters + "}";
    }
}
