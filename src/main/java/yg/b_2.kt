package yg

/**
 * The kinds of JavaScript values a converter can take.
 */
enum class b_2 { SHARED_OBJECT_ID, INT, UINT8_TYPED_ARRAY, ANY, SERIALIZABLE }
