package image.manipulator.props

/** No image loader module is registered; the kind is not read. */
class MissingModuleException(kind: Int) : Exception("ImageLoader module not found")
