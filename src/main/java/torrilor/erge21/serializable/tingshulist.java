/*
 * Plain serializable holder for one track's five text fields, with a getter and setter for each
 * and no checks. PlayService uses yinpin as the MediaPlayer data source and content as the shown
 * title, and it checks history on threefenlei and content.
 */
package torrilor.erge21.serializable;

import java.io.Serializable;

/**
 * One track as DetailTi stores it in the news and history tables; yinpin is its audio address.
 */
public class tingshulist implements Serializable {
    private String threefenlei;
    private String tupian;
    private String content;
    private String yinpin;
    /**
     * Stored as a string. DetailTi's findCollection matches it together with threefenlei and
     * content, as StoreTest shows.
     */
    private String position;

    public String getThreefenlei() {
        return threefenlei;
    }

    public void setThreefenlei(String threefenlei) {
        this.threefenlei = threefenlei;
    }

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getYinpin() {
        return yinpin;
    }

    public void setYinpin(String yinpin) {
        this.yinpin = yinpin;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
