package e6

/** The SQL-form media query under the name the media query loader uses. */
typealias b_2 = app.query.QueryBuilder
