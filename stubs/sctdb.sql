-- Stand-in for the SCTDB, the module test database: its plainest tables and sample rows, run
-- into an in-memory H2 database by the JDBC URL in stubs/preferences.properties.
CREATE TABLE items (serial_no VARCHAR(14) PRIMARY KEY, component_type VARCHAR(32), detector VARCHAR(32), location VARCHAR(32));
CREATE TABLE tests (test_no INT PRIMARY KEY, serial_no VARCHAR(14), uploaded_by VARCHAR(8), test_type VARCHAR(32), test_date DATE);
CREATE TABLE raw_data (test_no INT PRIMARY KEY, raw_data VARCHAR(4000));
CREATE TABLE users (initials VARCHAR(8), location VARCHAR(32));

INSERT INTO items VALUES ('20220040200001', 'Module', 'Barrel', 'Lab1'), ('20220040200002', 'Module', 'Barrel', 'Lab1'),
 ('20220040200003', 'Module', 'Barrel', 'Lab2'), ('20220040200004', 'Module', 'Barrel', 'Lab2');
INSERT INTO users VALUES ('AB', 'Lab1'), ('CD', 'Lab1'), ('EF', 'Lab2');
INSERT INTO tests VALUES (1, '20220040200001', 'AB', 'Signoff', '2004-03-01'), (2, '20220040200002', 'CD', 'Signoff', '2004-03-02'),
 (3, '20220040200003', 'EF', 'Signoff', '2004-03-03'), (4, '20220040200001', 'CD', 'Signoff', '2004-04-01'),
 (5, '20220040200004', 'EF', 'Signoff', '2004-04-02');
INSERT INTO raw_data VALUES (1, 'serialNo=20220040200001
category=Fail
categoryReason=High noise
ivCategory=Not Good'),
(2, 'serialNo=20220040200002
category=Pass
categoryReason=All tests passed
comments=Passed.
ivCategory=GOOD
ivComment=Low current
sCurveCategory=Good
electricalSpecSettings=Default'),
(3, 'serialNo=20220040200003
category=Pass
categoryReason=All tests passed
barrelReason=Spare
barrel=B6
electricalCategory=Not Good'),
(4, 'serialNo=20220040200001
category=Pass
categoryReason=Retested
barrelReason=Low noise
barrel=B3
comments=Retested after rework.\nNoise now in spec.
ivCategory=VERY GOOD
electricalCategory=Good
electricalComment=Two dead channels
sCurveCategory=good');
