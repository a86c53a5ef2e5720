/*
 * Abstract activity-level component type that brings the app's activity injector and callback
 * interfaces together with Hilt's ActivityComponent. It also carries the entry point that yields
 * the view-model factory factory and the one that yields fragment component builders. It has no
 * body; ActivityComponentImpl extends it and writes the inject, deliver and listener methods.
 */
package app.di3;

import app.about.AboutCallbacks;

import app.applock2.InjectableActivity;

import app.approvals.ui.ApprovalsDetailScreenInjector;

import app.base.BaseActivityListener;

import app.contacts.activity.AddCounterPartyEntryPoint;
import app.contacts.activity.AddOrEditContactsEntryPoint;
import app.contacts.activity.AllContractFilterEntryPoint;
import app.contacts.activity.CounterPartyFilterEntryPoint;
import app.contacts.activity.CounterpartyDetailEntryPoint;

import app.contract.detail2.ActivityFilterConsumer;
import app.contract.detail2.ContractDetailInjector;
import app.contract.detail2.ContractFilterConsumer;
import app.contract.detail2.DelegateUserListConsumer;
import app.contract.detail2.ObligationFilterConsumer;
import app.contract.detail2.OneTimeObligationConsumer;
import app.contract.detail2.RevisionFilterConsumer;

import app.contract.sendletter.SendLetterInEmailCallback;

import app.contract.ui5.ApprovalsFilterTarget;
import app.contract.ui5.ObligationDetailScreenListener;
import app.contract.ui5.ObligationsFilterTarget;

import app.contracts.callbacks.ContractsCallbacks;
import app.contracts.callbacks.ContractsCompletion;
import app.contracts.callbacks.ContractsEvents;
import app.contracts.callbacks.ContractsListener;
import app.contracts.callbacks.ContractsObserver;

import app.lock.ui.LockEventListener;

import app.onboarding.CreateOrJoinListener;
import app.onboarding.CreateOrJoinRevampListener;
import app.onboarding.ErrorScreenListener;
import app.onboarding.OnboardingStepListener;

import app.signers.actions.AddOrEditSignersInjector;
import app.signers.actions.ExtendSignExpiryInjector;

import settings.ui.SettingsCallbacks;

import support.attachments.AttachmentsCallbacks;

import ui.contract.ContractUiCallback;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Adding an interface here obliges ActivityComponentImpl to implement each of its abstract
 * methods, or that final class stops compiling. When two interfaces declare the same signature,
 * one method in ActivityComponentImpl serves both. getHiltInternalFactoryFactory and
 * fragmentComponentBuilder there implement the two Hilt entry points near the end of this list.
 */
public abstract class BaseComponent implements LockEventListener, InjectableActivity, ActivityFilterConsumer, ContractDetailInjector, ContractFilterConsumer, ObligationFilterConsumer, DelegateUserListConsumer, OneTimeObligationConsumer, RevisionFilterConsumer, AddOrEditSignersInjector, ExtendSignExpiryInjector, ApprovalsFilterTarget, ObligationsFilterTarget, ObligationDetailScreenListener, ApprovalsDetailScreenInjector, SendLetterInEmailCallback, ContractsCallbacks, ContractsListener, ContractsObserver, ContractsEvents, ContractsCompletion, ContractUiCallback, CreateOrJoinRevampListener, CreateOrJoinListener, ErrorScreenListener, OnboardingStepListener, AddOrEditContactsEntryPoint, AddCounterPartyEntryPoint, AllContractFilterEntryPoint, CounterPartyFilterEntryPoint, CounterpartyDetailEntryPoint, BaseActivityListener, AboutCallbacks, SettingsCallbacks, AttachmentsCallbacks, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {}
