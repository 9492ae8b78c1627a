/*
 * Response holder for the video API; AopSectionPageFragment passes it to GameSectionViewCreator,
 * and sections reuses SectionData's entry type.
 */
package com.quavizo.app.aprajna.model;

import java.util.List;

/**
 * 视频栏目页数据
 */
public class SectionData2 {

    public List<SectionData.SectionEntry> sections;
    public List<SectionItem> bannerItems;
    public List<SectionItem> rowItems;
    public List<SectionItem> gridItems;
    public List<SectionItem> scrollItems;
    public List<SectionItem> gameItems;

    /**
     * One item shape shared by all five lists; BannerAdapter takes a list of these and keeps only
     * each picUrl.
     */
    public static class SectionItem {
        public String name;
        public String picUrl;
        public String desc;
        public long playCount;
        public String videoUrl;
        public String videoInfo;
        public int gameId;
        public int gameType;
    }
}
