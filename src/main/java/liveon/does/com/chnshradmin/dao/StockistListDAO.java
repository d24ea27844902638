/*
 * Holds one stockist's details entirely as strings, with no constructor, so every field is null
 * until set. Numbers such as coordinates, credit limits and days have to be parsed by callers. Two
 * fields each have two accessor pairs, and both pairs read and write the same storage.
 */
package liveon.does.com.chnshradmin.dao;

public class StockistListDAO {

    /**
     * These fields are package-private, so they can be reached directly from this package as well
     * as through the accessors.
     */
    String stockName, stockAddress, creaditLimit;
    String mobNumber;
    String lastOrder, collectionDue;
    String stockId;
    /**
     * lat and lng are text; a value that is not a number is stored as given and only fails once a
     * caller tries to parse it.
     */
    String lat;
    String lng,cityName;

    String creaditDays;
    String gstTin;
    String panCardNum;
    String pinCodeNum;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCreaditLimit() {
        return creaditLimit;
    }

    public void setCreaditLimit(String creaditLimit) {
        this.creaditLimit = creaditLimit;
    }

    public String getStockId() {
        return stockId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLat() {
        return lat;
    }


    /**
     * Writes the same lastOrder field as setLastOrder, so whichever of the two runs last wins, and
     * getLastorderdt and getLastOrder always return the same value.
     */
    public void setLastorderdt(String lastorderdt) {
        this.lastOrder = lastorderdt;
    }

    public String getLastorderdt() {
        return lastOrder;
    }


    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLng() {
        return lng;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getGstTin() {
        return gstTin;
    }

    public void setGstTin(String gstTin) {
        this.gstTin = gstTin;
    }

    public String getPanCardNum() {
        return panCardNum;
    }

    public void setPanCardNum(String panCardNum) {
        this.panCardNum = panCardNum;
    }

    public String getPinCodeNum() {
        return pinCodeNum;
    }

    public void setPinCodeNum(String pinCodeNum) {
        this.pinCodeNum = pinCodeNum;
    }

    public String getCreaditDays() {
        return creaditDays;
    }

    public void setCreaditDays(String creaditDays) {
        this.creaditDays = creaditDays;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    /**
     * Writes the same field as setStockId; SetStockid and GetStockid differ from setStockId and
     * getStockId only in capitalisation.
     */
    public void SetStockid(String stockId) {
        this.stockId = stockId;
    }

    public String GetStockid() {
        return stockId;
    }

    public String getMobNumber() {
        return mobNumber;
    }

    public void setMobNumber(String mobNumber) {
        this.mobNumber = mobNumber;
    }

    public String getStockAddress() {
        return stockAddress;
    }

    public void setStockAddress(String stockAddress) {
        this.stockAddress = stockAddress;
    }

    public String getLastOrder() {
        return lastOrder;
    }

    public void setLastOrder(String lastOrder) {
        this.lastOrder = lastOrder;
    }

    public String getCollectionDue() {
        return collectionDue;
    }

    public void setCollectionDue(String collectionDue) {
        this.collectionDue = collectionDue;
    }
}
