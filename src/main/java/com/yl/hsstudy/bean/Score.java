/*
 * Builds a score summary table for a grid-style list. getColumnCount and getItemCount size the
 * grid, and getItem reads cells row by row from the flat list that getTableData builds once and
 * caches in tableData. With levels shown, the header is 评分 plus up to three keys of cell, and each
 * entry of row becomes a row of per-level head counts. Without levels, the table is a fixed
 * two-row summary of sum, full_score and average. Building the table removes matched entries from
 * the lists inside cell, so the first call consumes cell.
 */
package com.yl.hsstudy.bean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Score {
    private String average;
    private String sum;
    private String full_score;
    private String has_level;
    /**
     * Maps a header key to a list of maps; handleItem reads the score_level and sum entries of
     * each map.
     */
    private Map<String, List<Map<String, String>>> cell;// 得分
    private List<String> row;
    private String exam_code;
    private String exam_name;

    /**
     * Cached table cells in row-major order. The list is filled only while empty, so later changes
     * to cell, row or the counts are not reflected.
     */
    private List<String> tableData = new ArrayList<>();

    public String getExam_code() {
        return exam_code;
    }

    public void setExam_code(String exam_code) {
        this.exam_code = exam_code;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getFull_score() {
        return full_score;
    }

    public void setFull_score(String full_score) {
        this.full_score = full_score;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getHas_level() {
        return has_level;
    }

    public void setHas_level(String has_level) {
        this.has_level = has_level;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public Map getCell() {
        return cell;
    }

    public void setCell(Map cell) {
        this.cell = cell;
    }

    public List<String> getRow() {
        return row;
    }

    public void setRow(List<String> row) {
        this.row = row;
    }

    /**
     * A null has_level counts as showing levels; only "0" turns them off.
     */
    public boolean isShowLevel() {
        return !"0".equals(has_level);
    }

    /**
     * Example: a cell with 2 keys gives 3 columns (label plus 2). Five or more keys are capped at
     * 4, matching the three data columns getTableData keeps.
     */
    public int getColumnCount() {
        if (isShowLevel()) {
            int size = cell.size();
            if (size <= 3) {
                return size + 1;
            }
            return 4;
        } else {
            return 3;
        }
    }

    /**
     * One header row plus one row per entry in row, so row must be non-null in both modes. Without
     * levels, the six cells built fill the grid only when row holds one entry.
     */
    public int getItemCount() {
        return getColumnCount() * (row.size() + 1);
    }

    public String getItem(int position) {
        return getTableData().get(position);
    }

    public List<String> getTableData() {
        if (tableData.isEmpty()) {
            if (isShowLevel()) {
                tableData.add("评分");
                Set<String> categories = cell.keySet();
                tableData.addAll(categories);
                // Keeps the 评分 label and the first three keys.
                if (tableData.size() > 4) {
                    tableData = tableData.subList(0, 4);
                }

                // The first three value lists are paired with the three header keys kept above by
                // the iteration order of the same map.
                Collection<List<Map<String, String>>> items = cell.values();
                for (String subject : row) {
                    tableData.add(subject);
                    int itemCount = 0;
                    for (List<Map<String, String>> item : items) {
                        handleItem(subject, item);
                        itemCount++;
                        if (itemCount >= 3) {
                            break;
                        }
                    }
                }
            } else {
                tableData.add("科目");
                tableData.add("总分");
                tableData.add("平均分");
                tableData.add(String.format("共%s科", sum));
                tableData.add(full_score);
                tableData.add(average);
            }
        }
        return tableData;
    }

    /**
     * Finds the first map whose score_level equals the row's label, writes its sum followed by 人,
     * and removes that map so it cannot match again. With no match, the cell is 0人. A null subject
     * throws here.
     */
    private void handleItem(String subject, List<Map<String, String>> item) {
        Iterator<Map<String, String>> iterator = item.iterator();
        while (iterator.hasNext()) {
            Map<String, String> map = iterator.next();
            String rowSubject = map.get("score_level");
            if (subject.equals(rowSubject)) {
                tableData.add(map.get("sum") + "人");
                iterator.remove();
                return;
            }
        }
        tableData.add("0人");
    }

    /**
     * Holds fields named like the keys handleItem reads; the table code works on the raw maps in
     * cell rather than on this class.
     */
    public static class Item {
        private String exam_code;
        private String score_level;
        private String subject_code;
        private String subject_name;
        private String sum;

        public String getExam_code() {
            return exam_code;
        }

        public void setExam_code(String exam_code) {
            this.exam_code = exam_code;
        }

        public String getScore_level() {
            return score_level;
        }

        public void setScore_level(String score_level) {
            this.score_level = score_level;
        }

        public String getSubject_code() {
            return subject_code;
        }

        public void setSubject_code(String subject_code) {
            this.subject_code = subject_code;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }
}
