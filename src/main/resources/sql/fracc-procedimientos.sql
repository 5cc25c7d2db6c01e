-- Web framework: the PL/SQL package MARCAR_CONEXIONES_FRACC as H2 aliases (stand-in: stubs/fracc/standin/MarcadoConexionesH2)
CREATE SCHEMA IF NOT EXISTS MARCAR_CONEXIONES_FRACC;
CREATE ALIAS IF NOT EXISTS MARCAR_CONEXIONES_FRACC.MARCAR_CONEXION FOR 'fracc.standin.MarcadoConexionesH2.marcarConexion';
CREATE ALIAS IF NOT EXISTS MARCAR_CONEXIONES_FRACC.LIMPIAR_MARCA FOR 'fracc.standin.MarcadoConexionesH2.limpiarMarca';
