/*
 * Bundles the sign-flow dependencies into one value so callers can pass them together; it holds no
 * logic and exposes each dependency as a read-only property.
 */
package contract.sign

import sign.flow2.ReviewRequestHandler
import sign.flow2.CancelSignDraftUseCase
import sign.flow2.SendForSignUseCase
import sign.flow2.SignSdkHolder
import sign.flow2.SignSdkWrapper
import sign.flow2.UploadSignDocument
import sign.flow2.WorkflowExistsChecker
import sign.flow2.Preconditions

/**
 * As a data class, equals, hashCode and copy cover all eight properties, so two bundles built from
 * the same instances compare equal.
 */
data class ContractUseCase(
    val checkForApprovalWorkFlowUseCase: WorkflowExistsChecker,
    val checkForSignersUseCase: Preconditions,
    val sendForSignatureUseCase: SendForSignUseCase,
    val checkForSignCurrentUserDetailsUseCase: SignSdkHolder,
    val checkForSignUserSettingUseCase: SignSdkWrapper,
    val uploadSignDocument: UploadSignDocument,
    val recallSignatureUseCase: ReviewRequestHandler,
    val cancelSignDraft: CancelSignDraftUseCase
)
