#!/usr/bin/env python3
"""Stand-in for the HR admin app's backend server, which can't be had here.

Run: python3 stubs/server.py PORT  (listens on 127.0.0.1; PORT 0 takes a free port, printed first).
It keeps employees, attendance, locations, patrols, expenses, breakdowns and notifications from
data.json beside it and answers each form posted with an "action" from them, filtered by the id
asked for. A GET of /files/NAME sends the receipt file NAME that an expense names, from files/
beside it. Its sign-in part is a plain stand-in: it prints each one-time code on this console in
place of an SMS, accepts only that code, and stores the MPIN it is sent. "Today" is the newest
attendance date in the data.
"""
import json
import mimetypes
import os
import random
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json")) as f:
    DATA = json.load(f)
RECEIPTS = {row["image"] for row in DATA["expenses"] if row["image"]}
TODAY = max(row["date"] for row in DATA["attendance"])
CODES = {}  # emp_code -> the one code that is accepted
LISTS = {  # action -> (table, form field and row key of the id asked for)
    "attendance": ("attendance", "emp_id"),
    "emplocation": ("locations", "emp_id"),
    "patrollist": ("patrols", "user_id"),
    "expenselist": ("expenses", "user_id"),
    "breakdownlist": ("breakdowns", "user_id"),
}


def fail(msg):
    return {"status": "Failed", "msg": msg}


def rows(data):
    return {"status": "Success", "data": data} if data else fail("No records found")


def today(emp):
    return next((a for a in DATA["attendance"] if a["emp_id"] == emp["emp_id"] and a["date"] == TODAY),
                {"intime": "", "outtime": ""})


def answer(form):
    action = form.get("action", "")
    emp = next((e for e in DATA["employees"] if e["mobile"] and e["mobile"] == form.get("mobile")
                and form.get("empid", form.get("empusername")) in (e["emp_code"], e["emp_id"])), None)
    if action in ("login", "dactivate", "forgetmpin", "resendotp", "otpconfirm", "setmpin") and not emp:
        return fail("No employee with this username and mobile")
    if action in ("login", "dactivate", "forgetmpin", "resendotp"):
        CODES[emp["emp_code"]] = "%06d" % random.randrange(10 ** 6)
        print("SMS to %s: your code is %s" % (emp["mobile"], CODES[emp["emp_code"]]), flush=True)
        return {"status": "Success", "msg": "A code was sent to your mobile ending " + emp["mobile"][-4:]}
    if action == "otpconfirm":
        if not form.get("otp") or CODES.get(emp["emp_code"]) != form.get("otp"):
            return fail("Invalid OTP")
        del CODES[emp["emp_code"]]
        return {"status": "Success", "Active": "Success" if emp["device_active"] else "Pending",
                "sysloginid": emp["emp_id"], "sysloginname": emp["emp_code"], "custname": emp["name"],
                "userdeviceid": emp["emp_id"] + "-" + form.get("deviceid", ""),
                "mobile": emp["mobile"], "deviceid": form.get("deviceid", "")}
    if action == "setmpin":
        emp["mpin"] = form.get("mpin", "")
        return {"status": "Success", "mpin": emp["mpin"]}
    if action == "notification":
        return rows(DATA["notifications"])
    if action == "employeelist":
        return rows([dict(emp_id=e["emp_id"], emp_code=e["emp_code"], name=e["name"], mobile=e["mobile"],
                          address=e["address"], checkin=today(e)["intime"]) for e in DATA["employees"]])
    if action == "todayattendance":
        return rows([dict(emp_id=e["emp_id"], emp_code=e["emp_code"], name=e["name"], mobile=e["mobile"],
                          date=TODAY, intime=today(e)["intime"], outtime=today(e)["outtime"])
                     for e in DATA["employees"]])
    if action == "livelocation":
        found = [r for r in DATA["locations"] if r["emp_id"] == form.get("emp_id")]
        return rows(sorted(found, key=lambda r: r["time"])[-1:])
    if action in LISTS:
        table, key = LISTS[action]
        return rows([r for r in DATA[table] if r[key] == form.get(key)])
    return fail("Unknown action")


class Handler(BaseHTTPRequestHandler):
    def send(self, code, kind, reply):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(reply)))
        self.end_headers()
        self.wfile.write(reply)

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode()
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        self.send(200, "application/json", json.dumps(answer(form)).encode())

    def do_GET(self):
        name = self.path[len("/files/"):] if self.path.startswith("/files/") else ""
        if name not in RECEIPTS:
            return self.send(404, "text/plain", b"Not found")
        with open(os.path.join(HERE, "files", name), "rb") as f:
            self.send(200, mimetypes.guess_type(name)[0] or "application/octet-stream", f.read())

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler)
    print("Listening on http://127.0.0.1:%d/" % server.server_port, flush=True)
    server.serve_forever()
