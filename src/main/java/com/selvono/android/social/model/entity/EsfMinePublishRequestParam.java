package com.selvono.android.social.model.entity;

public class EsfMinePublishRequestParam {
        /**
         * SiteId 楼盘ID
         * IsTop 是否置顶【1置顶，0不置顶】
         * Type  交易类型ID【 1出售，2出租】
         * KeyWord 关键字【房源标题】
         * HouseData  房龄
         * IsTrueHouse 是否实景盘
         * pageIndex  分页号
         * pageSize   分页大小
         */
        public int SiteId;
        /**
         * These are public fields with no accessors. Every int starts at 0, so pageIndex and
         * pageSize must be set.
         */
        public int IsTop;
        public int Type;
        public String KeyWord="";
        public int HouseData ;
        public String IsTrueHouse;
        public int pageIndex;
        public int pageSize;
}
