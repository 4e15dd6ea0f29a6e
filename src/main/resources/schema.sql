-- Tables of database myfishdb, named as the code's SQL writes them.
CREATE TABLE IF NOT EXISTS tbl_tmp_push_remind (
  user_id INT NOT NULL,
  device_id INT NOT NULL,
  show_name VARCHAR(20),
  login_type VARCHAR(20),
  is_push CHAR(1) NOT NULL DEFAULT '0'
);

CREATE TABLE IF NOT EXISTS TBL_PUSH_LIST (
  push_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id INT,
  device_id INT,
  show_name VARCHAR(20),
  phone_type VARCHAR(20),
  push_type VARCHAR(20),
  push_title VARCHAR(100),
  push_context VARCHAR(200),
  create_time DATETIME,
  push_link VARCHAR(100) NOT NULL,
  jpush_status CHAR(1),
  google_status CHAR(1),
  report_id INT,
  mcu_count INT,
  modular_count INT,
  router_count INT,
  server_count INT,
  server_try_count INT
);
