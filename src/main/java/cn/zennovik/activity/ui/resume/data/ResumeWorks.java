/*
 * Gson response envelope for a resume's works: a status, a message, a success flag and a Data
 * payload. The payload carries a composition name, an audit status, a not-passed reason and a list
 * of items. Each item has an id, a cover and a file path, and items compare equal by id alone.
 * Hash-based collections and list lookups therefore treat two items with the same id as one, even
 * when their cover or path differ.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public class ResumeWorks extends BaseBean {

    @SerializedName("Status")
    public int status;
    /**
     * Typed as Object, so its runtime type follows whatever JSON value is sent.
     */
    @SerializedName("Message")
    public Object message;
    @SerializedName("Success")
    public boolean success;
    @SerializedName("Data")
    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO extends BaseBean {

        @SerializedName("CompositionName")
        public String compositionName;
        @SerializedName("AuditStatus")
        public int auditStatus;
        @SerializedName("UnPassReason")
        public String unPassReason;
        /**
         * Stays null when the JSON lacks this key, so getCompositionItems can return null.
         */
        @SerializedName("CompositionItems")
        public ArrayList<CompositionItemsDTO> compositionItems;

        public String getCompositionName() {
            return compositionName;
        }

        public ArrayList<CompositionItemsDTO> getCompositionItems() {
            return compositionItems;
        }

        public static class CompositionItemsDTO extends BaseBean {

            @SerializedName("Id")
            public String id;
            @SerializedName("Cover")
            public String cover;
            @SerializedName("FilePath")
            public String filePath;

            /**
             * Only id is compared; two items whose ids are both null count as equal, because
             * Objects.equals treats two nulls as equal.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o)
                    return true;
                if (o == null || getClass() != o.getClass())
                    return false;
                CompositionItemsDTO that = (CompositionItemsDTO) o;
                return Objects.equals(id, that.id);
            }

            /**
             * Hashes the same single field that equals compares, keeping both consistent for
             * hash-based collections.
             */
            @Override
            public int hashCode() {
                return Objects.hash(id);
            }
        }
    }
}
