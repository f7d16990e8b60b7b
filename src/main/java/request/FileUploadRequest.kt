package request

/** A file to upload, its content base64-encoded. */
class FileUploadRequest(val fileData: String)
