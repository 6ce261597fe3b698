/*
 * Models a themed video page as nested lists: the theme carries a block count, a share address, a
 * list of ads and a list of blocks, and each block carries an id, a name and its own list of
 * videos. Each level is a plain holder with getters and setters, and the nested types are static
 * with public no-argument constructors, so they can be created on their own without an enclosing
 * instance. List getters return the stored reference, so a caller that edits a returned list edits
 * the theme's own list; an unset list is null rather than empty.
 */
package cn.zennovik.activity.ui.discovery.bean;

import cn.stzp.framework.base.BaseBean;

import java.util.List;

public class EntVideoTheme extends BaseBean {


    /**
     * Stored independently of Blocks; nothing ties it to Blocks.size(), so the two can disagree.
     */
    private int BlockCount;
    private String ShareUrl;

    /**
     * Null until setAds is called, so callers must check before iterating.
     */
    private List<AdsBean> Ads;

    private List<BlocksBean> Blocks;

    public int getBlockCount() {
        return BlockCount;
    }

    public void setBlockCount(int blockCount) {
        BlockCount = blockCount;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public List<AdsBean> getAds() {
        return Ads;
    }

    public void setAds(List<AdsBean> ads) {
        Ads = ads;
    }

    public List<BlocksBean> getBlocks() {
        return Blocks;
    }

    public void setBlocks(List<BlocksBean> blocks) {
        Blocks = blocks;
    }

    /**
     * One ad entry: a picture address and the int id of the video it belongs to.
     */
    public static class AdsBean {
        public AdsBean() {
        }

        private int VideoID;
        private String PicUrl;

        public int getVideoID() {
            return VideoID;
        }

        public void setVideoID(int videoID) {
            VideoID = videoID;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String picUrl) {
            PicUrl = picUrl;
        }
    }

    /**
     * A named group of videos; Videos is null until set, just like the theme's own lists.
     */
    public static class BlocksBean {
        public BlocksBean() {
        }

        private int BlockID;
        private String BlockName;

        private List<VideosBean> Videos;

        public int getBlockID() {
            return BlockID;
        }

        public void setBlockID(int blockID) {
            BlockID = blockID;
        }

        public String getBlockName() {
            return BlockName;
        }

        public void setBlockName(String blockName) {
            BlockName = blockName;
        }

        public List<VideosBean> getVideos() {
            return Videos;
        }

        public void setVideos(List<VideosBean> videos) {
            Videos = videos;
        }

        /**
         * One video inside a block; it carries fewer fields than EntVideoItem and keeps only a
         * short enterprise name.
         */
        public static class VideosBean {
            public VideosBean() {
            }

            private int VideoID;
            private String Title;
            /**
             * An int here, while EntVideoItem stores EntSn as a String, so moving a value between
             * them needs a conversion such as String.valueOf.
             */
            private int EntSn;
            private String EntShortName;
            private String CoverURL;
            private String PlayURL;
            /**
             * Text, like EntVideoItem's Duration.
             */
            private String Duration;

            public int getVideoID() {
                return VideoID;
            }

            public void setVideoID(int videoID) {
                VideoID = videoID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public int getEntSn() {
                return EntSn;
            }

            public void setEntSn(int entSn) {
                EntSn = entSn;
            }

            public String getEntShortName() {
                return EntShortName;
            }

            public void setEntShortName(String entShortName) {
                EntShortName = entShortName;
            }

            public String getCoverURL() {
                return CoverURL;
            }

            public void setCoverURL(String coverURL) {
                CoverURL = coverURL;
            }

            public String getPlayURL() {
                return PlayURL;
            }

            public void setPlayURL(String playURL) {
                PlayURL = playURL;
            }

            public String getDuration() {
                return Duration;
            }

            public void setDuration(String duration) {
                Duration = duration;
            }
        }
    }
}
