package app.core

import sqlite.Database

/**
 * Reads and writes work specs in the work database.
 */
class WorkSpecDao(@JvmField val database: Database)
