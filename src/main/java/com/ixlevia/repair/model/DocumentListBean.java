/*
 * Holds one page of technical documents as records, each with an id, title, view count and
 * creation time, all stored as strings.
 */
package com.ixlevia.repair.model;

import java.util.List;

/**
 * 技术资料列表(一页)
 */
public class DocumentListBean {
   public List<DocumentInfo> records;

   public static class DocumentInfo {
      public String id;
      public String title;
      // 浏览数
      public String views;
      public String createTime;
   }
}
