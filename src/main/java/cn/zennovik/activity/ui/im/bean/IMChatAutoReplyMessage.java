package cn.zennovik.activity.ui.im.bean;

import java.util.List;
import java.util.Objects;

/**
 * Greetings sent for the company when a chat starts: the offered ones (grouped by tag), the company's own, which
 * one is chosen (selectKey) and whether sending is on.
 */
public class IMChatAutoReplyMessage {
    private boolean IsOpen;
    private String SelectKey;
    private List<ItemsBean> NewItems;
    private List<ItemsBean> CusomItems;

    public boolean isIsOpen() {
        return IsOpen;
    }

    public String getSelectKey() {
        return SelectKey == null ? "" : SelectKey;
    }

    public List<ItemsBean> getNewItems() {
        return NewItems;
    }

    public List<ItemsBean> getCusomItems() {
        return CusomItems;
    }

    public static class ItemsBean {
        private String Id;
        private String Tag;
        private String Content;

        public String getId() {
            return Id;
        }

        public String getTag() {
            return Tag;
        }

        public String getContent() {
            return Content;
        }

        /** Equal by the tag the tag pane shows, so each tag is listed once. */
        @Override
        public boolean equals(Object o) {
            return o instanceof ItemsBean && Objects.equals(Tag, ((ItemsBean) o).Tag);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(Tag);
        }
    }
}
