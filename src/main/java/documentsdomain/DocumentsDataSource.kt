package documentsdomain

/** Source of documents, as bound in ContractsAppModule. */
interface DocumentsDataSource
