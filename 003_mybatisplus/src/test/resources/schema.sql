CREATE TABLE t_dept (
    id BIGINT PRIMARY KEY,
    name VARCHAR(50)
);

CREATE TABLE t_user (
    id BIGINT PRIMARY KEY,
    user_name VARCHAR(50),
    dept_id BIGINT,
    age INT
);

INSERT INTO t_dept (id, name) VALUES (1, 'Sales'), (2, 'Dev');

INSERT INTO t_user (id, user_name, dept_id, age) VALUES
    (1, 'ann', 1, 30),
    (2, 'bob', 1, 25),
    (3, 'cat', 2, 40),
    (4, 'dan', NULL, 20);
