package liveon.does.com.chnshradmin.dao;

/**
 * One attendance day of an employee. Times are kept as the server sends them, e.g. "09:05:00".
 */
public class AttedaceDAO {

    String date, inTime, outTime, status;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
