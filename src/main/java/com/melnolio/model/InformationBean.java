package com.melnolio.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Reply of MAutoziIndexListAutoInfo (汽车资讯): a page of news articles. Gson-mapped.
 */
public class InformationBean {
    public List<Information> list;

    public static class Information implements MultiItemEntity {
        public static final int TEXT = 0;
        public static final int IMG_TEXT = 1;

        public String id;
        public String title;
        public String source;
        public String publishTime;
        /** Empty for a text-only article. */
        public String imageUrl;
        public String content;

        /** An article with a picture shows it beside the title. */
        @Override
        public int getItemType() {
            return TextUtils.isEmpty(imageUrl) ? TEXT : IMG_TEXT;
        }
    }
}
