/*
 * Plain holder for one essay's five text fields, with a getter and setter for each and no checks.
 * StoreTest saves essays through DetailN and reads back biaoti and zuowen.
 */
package torrilor.erge21.mdoel;

/**
 * One essay as DetailN stores it in the news table.
 */
public class Zu {
    private String biaoti;
    private String fenlei;
    private String zishu;
    /**
     * Holds the essay text; StoreTest reads it back through getZuowen after a save.
     */
    private String zuowen;
    private String nianji;

    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getFenlei() {
        return fenlei;
    }

    public void setFenlei(String fenlei) {
        this.fenlei = fenlei;
    }

    public String getZishu() {
        return zishu;
    }

    public void setZishu(String zishu) {
        this.zishu = zishu;
    }

    public String getZuowen() {
        return zuowen;
    }

    public void setZuowen(String zuowen) {
        this.zuowen = zuowen;
    }

    public String getNianji() {
        return nianji;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }
}
