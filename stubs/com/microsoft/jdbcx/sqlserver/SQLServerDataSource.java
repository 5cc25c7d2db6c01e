/*
 * Stand-in for the DataSource of Microsoft's SQL Server 2000 JDBC driver (not on any package
 * registry). It hands on to the current driver, com.microsoft.sqlserver:mssql-jdbc, whose
 * DataSource has the same setters except setDataSourceName, kept here as the name it was bound
 * under.
 */
package com.microsoft.jdbcx.sqlserver;

public class SQLServerDataSource extends com.microsoft.sqlserver.jdbc.SQLServerDataSource {

	private static final long serialVersionUID = 1L;

	private String dataSourceName;

	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	public String getDataSourceName() {
		return dataSourceName;
	}
}
