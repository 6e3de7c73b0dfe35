-- Stand-in for the host platform: the host's tables, only the columns that some call uses.
-- Entity x is table x, property p is column fp, a reference p is column fpid with a foreign key.
create table bos_org (fid bigint primary key, fname varchar(80), fisaccounting boolean default true);
create table bos_user (fid bigint primary key, fname varchar(80));
create table bd_currency (fid bigint primary key);
create table bd_exratetable (fid bigint primary key);
create table bd_accountingsys (fid bigint primary key);
create table bd_accounttable (fid bigint primary key);
create table bd_accountbookstype (fid bigint primary key, fname varchar(80), fbooknature varchar(1));
create table bd_periodtype (fid bigint primary key, fname varchar(80));
create table bd_period (fid bigint primary key, fperiodtypeid bigint references bd_periodtype(fid),
  fperiodyear int, fperiodnumber int, fbegindate date, fenddate date, fisadjustperiod boolean default false,
  fnumber varchar(20), fname varchar(80));
create table gl_accountbook (fid bigint primary key, forgid bigint references bos_org(fid),
  fbookstypeid bigint references bd_accountbookstype(fid), fbasecurrencyid bigint references bd_currency(fid),
  fperiodtypeid bigint references bd_periodtype(fid), fstartperiodid bigint references bd_period(fid),
  fcurperiodid bigint references bd_period(fid), fexratetableid bigint references bd_exratetable(fid),
  faccounttableid bigint references bd_accounttable(fid), fcashinitperiodid bigint references bd_period(fid),
  faccountingsysid bigint references bd_accountingsys(fid), fisendinit boolean default false,
  fenable varchar(1), fisbizunit boolean default false);
create table t_gl_transaction (fid varchar(200) primary key, fmodifytime timestamp);
create table bd_accountview (fid bigint primary key, fmasterid bigint, fnumber varchar(40), flongnumber varchar(200),
  fname varchar(80), fdc int, fstartdate date, fenddate date, forgid bigint references bos_org(fid),
  faccounttableid bigint references bd_accounttable(fid));
create table t_bd_accountasstactitem (fid bigint, fasstactitemid bigint);
create table bd_flexproperty (fid bigint primary key, fflexfield varchar(40));
create table gl_assistgrp (fid bigint primary key, fcustomer bigint, finternalcompany bigint);
create table gl_balance (fid bigint primary key, forgid bigint references bos_org(fid),
  fbooktypeid bigint references bd_accountbookstype(fid), faccounttableid bigint references bd_accounttable(fid),
  faccountid bigint references bd_accountview(fid), fcurrencyid bigint references bd_currency(fid),
  fperiodid bigint, fendperiodid bigint, fbeginfor decimal(23,10), fbeginlocal decimal(23,10),
  fassgrpid bigint references gl_assistgrp(fid));
create table gl_cashflowitem (fid bigint primary key, fdirection varchar(1));
create table gl_cashflow (fid bigint primary key, forgid bigint references bos_org(fid),
  fbooktypeid bigint references bd_accountbookstype(fid), fperiodid bigint,
  fcfitemid bigint references gl_cashflowitem(fid), fcurrencyid bigint references bd_currency(fid),
  famount decimal(23,10), fyearamount decimal(23,10), fassgrpid bigint references gl_assistgrp(fid));
create table gl_voucher (fid bigint primary key);
create table bos_billparameter (fappid varchar(40), fkey varchar(80), fvalue varchar(200));
create table bos_appparameter (fappid varchar(40), fviewtype varchar(20), forgid bigint, fbookid bigint,
  fkey varchar(80), fvalue varchar(200));
create table perm_grant (fuserid bigint, fdimtype varchar(20), fdimid bigint, fappid varchar(40), fentity varchar(80),
  fpermitem varchar(40));
create table perm_datarule (fappid varchar(40), fentity varchar(80), foperation varchar(40), frule varchar(400));
