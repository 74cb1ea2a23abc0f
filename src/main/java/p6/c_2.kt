package p6

/** The Bundle-form media query under the name the media query loader uses. */
typealias c_2 = app.queryargs.QueryArgs
