package liveon.does.com.chnshradmin.dao;

/**
 * One cell of the home grid. image holds a drawable resource id as a decimal string.
 */
public class HomeGridDAO {

    String image, engName, hindiName;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEngName() {
        return engName;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public String getHindiName() {
        return hindiName;
    }

    public void setHindiName(String hindiName) {
        this.hindiName = hindiName;
    }
}
