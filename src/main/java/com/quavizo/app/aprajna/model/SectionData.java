/*
 * Response holder for the home and circle section APIs, which AopSectionPageFragment parses and
 * hands to HomeSectionBuilder. Nested types describe one section header, one menu entry and one
 * news item, and each list holds the content of one kind of section.
 */
package com.quavizo.app.aprajna.model;

import com.quavizo.app.audit.data.model.comment.AuditCommentVo;
import com.quavizo.app.audit.data.model.recommended.ReGameCircleVo;
import com.quavizo.app.core.vm.main.data.HomeItemData;

import java.util.List;

/**
 * 栏目页数据：sectionList 决定栏目顺序与样式，其余为各栏目的内容
 */
public class SectionData {

    public String description;
    public List<SectionEntry> sectionList;
    public List<HomeItemData.HomeItemBean> hotList;
    public List<MenuItemData> menuList;
    public List<ReGameCircleVo.GameTypeDataBean> gameTypeList;
    public List<ReGameCircleVo.GenreDataBean> genreList;
    public List<AuditCommentVo> commentList;
    public List<NewsItem> newsList;

    /**
     * One entry of sectionList; type and style pick which section is drawn and how, and title is
     * its heading.
     */
    public static class SectionEntry {
        public int type;
        public String style;
        public String title;
    }

    public static class MenuItemData {
        public String title;
        public String api;
        public int type;
        public int infoType;
    }

    public static class NewsItem {
        public String title;
        public String pic;
        public String url;
        /**
         * readCount is a long, so counts beyond the int range still fit.
         */
        public long readCount;
    }
}
