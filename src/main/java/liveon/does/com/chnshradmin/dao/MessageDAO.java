/*
 * Holds a notification's type, title, date and time as strings, plus an int picture field, all
 * filled through setters since there is no constructor.
 */
package liveon.does.com.chnshradmin.dao;

public class MessageDAO {

    private String Notification_type, title,date,time;
     /**
      * An int, so it reads 0 until setNotification_pic runs, while the string fields read null.
      */
     private int notification_pic;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getNotification_pic() {
        return notification_pic;
    }

    public void setNotification_pic(int notification_pic) {
        this.notification_pic = notification_pic;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }




    public String getNotification_type() {
        return Notification_type;
    }

    public void setNotification_type(String notification_type) {
        // The field starts with a capital N and the parameter with a lowercase n, so the names
        // differ and no this is needed.
        Notification_type = notification_type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
