/*
 * Wraps a list of question entries. Each ListBean carries an id, title, explanation, image,
 * answer, an already value and a creation time; id and already are doubles.
 */
package com.lorrobex.zctt.bean;

import java.io.Serializable;
import java.util.List;

public class MyQuestionsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * ListBean is Serializable, so a single entry can be put in an Intent or a Bundle as an extra;
     * the outer wrapper is not Serializable.
     */
    public static class ListBean implements Serializable {
        private double id;
        private String title;
        private String explain;
        private String image;
        private String answer;
        private double already;
        private String create_time;

        public double getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getExplain() {
            return explain;
        }

        public String getImage() {
            return image;
        }

        public String getAnswer() {
            return answer;
        }

        public double getAlready() {
            return already;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
