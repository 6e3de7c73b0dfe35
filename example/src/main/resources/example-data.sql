-- One organization with one account book and its periods around a year end.
insert into bos_org values (100, '华东公司', true);
insert into bd_accountbookstype values (2, '主账簿', '1');
insert into bd_periodtype values (1, '月');
insert into bd_period values (120230012, 1, 2023, 12, '2023-12-01', '2023-12-31', false, '2023-12', '2023年12期'),
  (120240001, 1, 2024, 1, '2024-01-01', '2024-01-31', false, '2024-01', '2024年1期'),
  (120240002, 1, 2024, 2, '2024-02-01', '2024-02-29', false, '2024-02', '2024年2期');
insert into gl_accountbook (fid, forgid, fbookstypeid, fperiodtypeid, fstartperiodid, fcurperiodid, fisendinit, fenable)
  values (1001, 100, 2, 1, 120230012, 120240001, true, '1')
