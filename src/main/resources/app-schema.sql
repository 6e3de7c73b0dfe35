-- This module's own tables, created by the host on first use; only the columns that some call uses.
create table ict_verifyscheme (fid bigint primary key, fbooktypeid bigint references bd_accountbookstype(fid),
  faccounttableid bigint references bd_accounttable(fid), ftransactiontype varchar(1), fenable varchar(1));
create table ict_verifyscheme_entryentity (fentryid bigint primary key, fid bigint references ict_verifyscheme(fid),
  fe_accounttableid bigint references bd_accounttable(fid), faccountid bigint references bd_accountview(fid),
  fcashflowitemid bigint references gl_cashflowitem(fid));
create table ict_relacctrecord (fid bigint primary key, forgid bigint references bos_org(fid),
  fbooktypeid bigint references bd_accountbookstype(fid), fbookeddate date, fisinitrecord varchar(1));
create table ict_relcfrecord (fid bigint primary key, forgid bigint references bos_org(fid),
  fbooktypeid bigint references bd_accountbookstype(fid), fbookeddate date, fisinitrecord varchar(1));
