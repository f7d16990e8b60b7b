package factory

/** Builds a repository from positional arguments, as each repository's companion documents. */
abstract class RepositoryFactory<T> {
    /**
     * The compiler checks neither the count, order nor types of args.
     */
    abstract fun create(vararg args: Any?): T
}
