/*
 * Orders phone book entries for the grouped list. A null section letter counts as "#", and entries
 * with the same letter fall back to a case-insensitive compare of contact, with null read as
 * empty.
 */
package com.elleto.autozibusiness.module.user.contact;

import java.util.Comparator;

/** By section letter ("#" last), then by sort key. */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String l1 = o1.sortLetters == null ? "#" : o1.sortLetters;
        String l2 = o2.sortLetters == null ? "#" : o2.sortLetters;
        if (!l1.equals(l2)) {
            // "#" sorts after every letter, though in plain string order '#' comes before 'A'.
            if ("#".equals(l1)) {
                return 1;
            }
            if ("#".equals(l2)) {
                return -1;
            }
            return l1.compareTo(l2);
        }
        String c1 = o1.contact == null ? "" : o1.contact;
        String c2 = o2.contact == null ? "" : o2.contact;
        return c1.compareToIgnoreCase(c2);
    }
}
