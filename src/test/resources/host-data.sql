-- Rows the tests read, seeded once through DB.execute.
insert into bos_org values (100, '华东公司', true), (200, '华南公司', true), (300, '华北公司', true), (400, '行政部', false);
insert into bos_user values (7, '张三'), (8, '李四');
insert into bd_currency values (1);
insert into bd_exratetable values (1);
insert into bd_accountingsys values (1);
insert into bd_accounttable values (10), (11);
insert into bd_accountbookstype values (2, '主账簿', '1'), (3, '管理账簿', '2');
insert into bd_periodtype values (1, '月');
insert into bd_period values (120230012, 1, 2023, 12, '2023-12-01', '2023-12-31', false, '2023-12', '2023年12期'),
  (120230013, 1, 2023, 13, '2023-12-31', '2023-12-31', true, '2023-13', '2023年调整期'),
  (120240001, 1, 2024, 1, '2024-01-01', '2024-01-31', false, '2024-01', '2024年1期'),
  (120240002, 1, 2024, 2, '2024-02-01', '2024-02-29', false, '2024-02', '2024年2期'),
  (120240003, 1, 2024, 3, '2024-03-01', '2024-03-31', false, '2024-03', '2024年3期');
insert into gl_accountbook values (1001, 100, 2, 1, 1, 120230012, 120240002, 1, 10, 120230012, 1, true, '1', false),
  (1002, 200, 2, 1, 1, 120230012, 120240001, 1, 10, 120230012, 1, false, '1', true),
  (1003, 100, 3, 1, 1, 120230012, 120240001, 1, 10, 120230012, 1, false, '1', false);
insert into bd_accountview values (501, 501, '1001', '1001', '库存现金', 1, '2020-01-01', '2999-12-31', 100, 10),
  (502, 502, '1001.01', '1001_01', '备用金', 1, '2024-01-15', '2999-12-31', 100, 10),
  (503, 503, '1002', '1002', '银行存款', 1, '2020-01-01', '2999-12-31', 100, 10),
  (504, 504, '1122', '1122', '应收账款', 1, '2020-01-01', '2999-12-31', 200, 10),
  (505, 505, '2202', '2202', '应付账款', -1, '2020-01-01', '2023-12-31', 200, 10),
  (506, 502, '1001.01', '1001_01', '零用金', 1, '2023-01-01', '2024-01-14', 100, 10),
  (507, 507, '1001', '1001', '库存现金', 1, '2020-01-01', '2999-12-31', 100, 11);
insert into bd_flexproperty values (1, 'customer'), (2, 'internalcompany');
insert into t_bd_accountasstactitem values (501, 1), (501, 2), (502, 1), (504, 2);
insert into gl_assistgrp values (1, 9001, 200), (2, 9002, null);
insert into gl_balance values (1, 100, 2, 10, 501, 1, 120240001, 99999999999, 100, 700, 1),
  (2, 100, 2, 10, 501, 1, 120240001, 120240002, 5, 35, 2),
  (3, 100, 2, 10, 503, 1, 120240001, 120240003, 8, 56, 1),
  (4, 200, 2, 10, 501, 1, 120240001, 99999999999, 9, 63, 1),
  (5, 100, 2, 10, 502, 1, 120240002, 99999999999, 3, 21, 1);
insert into gl_cashflowitem values (31, '1'), (32, '0'), (33, '1');
insert into gl_cashflow values (1, 100, 2, 120240001, 31, 1, 50, 50, 1), (2, 100, 2, 120240001, 32, 1, 20, 20, 1),
  (3, 100, 2, 120240001, 31, 1, 4, 4, 2), (4, 100, 2, 120240001, 33, 1, 6, 6, 1),
  (5, 200, 2, 120240001, 31, 1, 7, 7, 1), (6, 100, 2, 120240002, 31, 1, 8, 58, 1);
insert into gl_voucher values (1), (2);
insert into ict_verifyscheme values (1, 2, 10, '1', '1'), (2, 2, 11, '2', '1'), (3, 2, 10, '4', '1'), (4, 2, 10, '1', '0'), (5, 3, 10, '1', '1');
insert into ict_verifyscheme_entryentity values (11, 1, 10, 501, null), (21, 2, 11, 507, null), (41, 4, 10, 501, null), (51, 5, 10, 501, null);
insert into ict_relacctrecord values (1, 100, 2, '2024-01-05', '1'), (2, 100, 2, '2024-02-01', '0'), (3, 200, 2, '2024-01-10', '1'), (4, 100, 3, '2024-01-20', '1');
insert into bos_billparameter values ('0Z3C0V97O7VT', 'query.org.threshold.size', '500'), ('83bfebc8000017ac', 'org.comboitem.newversion.enable', 'false'),
  ('83bfebc8000017ac', 'manual.check.entry.thresholdsize', 'abc');
insert into bos_appparameter values ('0Z3C0V97O7VT', '10', 100, 0, 'autoverify', 'true'), ('0Z3C0V97O7VT', '10', 100, 0, 'accounts', ' a, ,b ');
insert into perm_grant values (7, 'DIM_ORG', 100, '83bfebc8000017ac', 'gl_voucher', '4715a0df000000ac'),
  (7, 'DIM_ORG', 100, '0Z3C0V97O7VT', 'ict_bill', 'view'), (7, 'DIM_ORG', 300, '0Z3C0V97O7VT', 'ict_bill', 'view'),
  (8, 'DIM_ORG', 200, '0Z3C0V97O7VT', 'ict_bill', 'view')
