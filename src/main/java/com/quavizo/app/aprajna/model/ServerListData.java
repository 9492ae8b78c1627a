/*
 * Response holder for the server and open-table APIs, grouping server entries into newest, today
 * and tomorrow lists.
 */
package com.quavizo.app.aprajna.model;

import java.util.List;

/**
 * 开服数据，beginTime 单位为秒
 */
public class ServerListData {

    public List<ServerItem> newestList;
    public List<ServerItem> todayList;
    public List<ServerItem> tomorrowList;

    public static class ServerItem {
        public int gameid;
        public int gameType;
        public String gameName;
        public String gameIcon;
        public String typeName;
        public String serverName;
        /**
         * In seconds: multiply by 1000 before passing it to millisecond-based time APIs.
         */
        public long beginTime;
    }
}
