package com.elleto.autozibusiness.module.user.contact;

import java.util.List;

/** The company phone book (telephoneBook): the initials for the side bar and the grouped contacts. */
public class ContactMapBean {

    private String telInitials;
    private List<TelBooksBean> telBooks;

    public String getTelInitials() {
        return telInitials;
    }

    public List<TelBooksBean> getTelBooks() {
        return telBooks;
    }

    public static class TelBooksBean {
        private List<SortModel> telBook;

        public List<SortModel> getTelBook() {
            return telBook;
        }
    }
}
