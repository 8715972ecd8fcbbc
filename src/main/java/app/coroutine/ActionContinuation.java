/*
 * Runs one of several dialog actions chosen by switchId, such as copying text to the clipboard,
 * opening the notification settings screen, dismissing a dialog after checking a text field, or
 * forwarding an event to a click handler. invoke is the entry point: from a host, a view and a
 * completion it builds a fresh ActionContinuation with the same switchId (11 for its default
 * branch) and calls that instance's invokeSuspend with UnitValue at once. invokeSuspend casts
 * owner and payload to the types its branch expects, so the two switches must agree on what each
 * id stores in those fields. The instance invoke is called on is only read; its owner and payload
 * are copied into the new one.
 */
package app.coroutine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import bitpit.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Suspendable dialog action; switchId selects which action runs, owner and payload carry its inputs.
 */
public final class ActionContinuation extends SuspendLambda implements ActionFunction {
    /**
     * Selects the branch in both invokeSuspend and invoke; 0 to 10 have their own branches and
     * any other value, including the 11 that invoke's default branch passes, runs the preference
     * branch.
     */
    public final int switchId;
    /**
     * Main input of the selected action, cast per branch, for example a CharSequence for id 2, a
     * Context for id 9 or a callback for id 10.
     */
    public final Object payload;
    /**
     * Not final because invoke assigns it after construction on the two-argument path; depending
     * on the id it holds a host, the clicked view, a handler or a settings object, and for ids 0
     * and 1 it may be null.
     */
    public Object owner;

    /**
     * Leaves owner null; invoke's cases 2, 4 to 8 and 10 use this constructor and assign owner
     * right after construction.
     */
    public  ActionContinuation(Object payload, Continuation completion, int id) {
        // The 3 passed to super matches the three arguments that invoke accepts.
        super(3, completion);
        this.switchId = id;
        this.payload = payload;
    }


    /**
     * Used where owner comes from the calling instance rather than from invoke's arguments, as in
     * ids 0, 1, 3, 9 and the default branch.
     */
    public  ActionContinuation(Object owner, Object payload, Continuation completion, int id) {
        super(3, completion);
        this.switchId = id;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Runs the action synchronously and returns UnitValue.INSTANCE in every branch; each branch
     * calls NullChecks.throwOnFailure(result) before it reads owner or payload.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.switchId) {
            default: {
                // Reached for id 11 from invoke's default branch; stores false for the payload
                // preference item in the owner's preference store.
                NullChecks.throwOnFailure(result);
                ((PreferenceStore)((SettingsContainer)this.owner).preferenceStore).set((PreferenceItem)this.payload, false);
                return UnitValue.INSTANCE;
            }
            case 10: {
                NullChecks.throwOnFailure(result);
                FragmentHost host = (FragmentHost)this.owner;
                View rootView = host.rootView;
                // The root view must exist before the input layout can be looked up, so a null
                // root view stops the action here with IllegalArgumentException.
                if (rootView == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                TextInputLayout textInputLayout = (TextInputLayout)rootView.findViewById(R.id.edit_text_input_layout);
                EditText editText = (EditText)textInputLayout.findViewById(R.id.edit_text);
                // The payload callback receives the host, the input layout and the text field and
                // returns a Boolean; only true dismisses the dialog, while false leaves it open
                // with the current input.
                boolean confirmed = (Boolean)((ActionFunction)this.payload).invoke(host, textInputLayout, editText);
                if (confirmed) {
                    host.dismiss();
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                NullChecks.throwOnFailure(result);
                Context context = (Context)this.payload;
                ConfigProvider configProvider = (ConfigProvider)this.owner;
                ((LaunchTarget)configProvider).schedule(new ConfigLoadBlock(configProvider, 18, context));
                return UnitValue.INSTANCE;
            }
            case 8: {
                NullChecks.throwOnFailure(result);
                FragmentHost fragmentHost = (FragmentHost)this.owner;
                RepositoryHolder repositoryHolder = (RepositoryHolder)this.payload;
                // Launches RefreshBlock in the repository holder's scope, passing the fragment
                // host so the block can reach it.
                CoroutineLauncher.launch(repositoryHolder.scope, null, new RefreshBlock(repositoryHolder, fragmentHost, null), 3);
                return UnitValue.INSTANCE;
            }
            case 7: {
                NullChecks.throwOnFailure(result);
                View view = (View)this.owner;
                SettingsHolder settingsHolder = (SettingsHolder)this.payload;
                BadgeSettings badgeSettings = settingsHolder.settings;
                // Builds the intent for the system notification settings screen, adds the badging
                // extra, then navigates with the settings' requestCode; the positive-button
                // analytics event is logged only after navigate is called.
                Intent intent = new Intent("android.settings.NOTIFICATION_SETTINGS");
                IntentExtras.put(intent, "notification_badging");
                SettingsNavigator.navigate(intent, badgeSettings.requestCode, view);
                AnalyticsLogger.log(settingsHolder.analytics, "notif_badging_dialog_positive");
                return UnitValue.INSTANCE;
            }
            case 6: {
                NullChecks.throwOnFailure(result);
                View view = (View)this.owner;
                ((ViewHandler)this.payload).onClick(view);
                return UnitValue.INSTANCE;
            }
            case 5: {
                NullChecks.throwOnFailure(result);
                PageHost pageHost = (PageHost)this.owner;
                ScopeOwner scopeOwner = (ScopeOwner)this.payload;
                // Launches PageActionBlock in the payload's scope; like case 8 this
                // returns before that work completes.
                CoroutineLauncher.launch(scopeOwner.scope, null, new PageActionBlock(scopeOwner, pageHost, null), 3);
                return UnitValue.INSTANCE;
            }
            case 4: {
                NullChecks.throwOnFailure(result);
                View view = (View)this.owner;
                ((ViewHandler)((ClickBinding)this.payload).handler).onClick(view);
                return UnitValue.INSTANCE;
            }
            case 3: {
                NullChecks.throwOnFailure(result);
                PreferenceHolder preferenceHolder = (PreferenceHolder)this.owner;
                PreferenceChange preferenceChange = (PreferenceChange)this.payload;
                // Adds the change to the holder's listener collection; nothing else is done in
                // this branch.
                preferenceHolder.listeners.add(preferenceChange);
                return UnitValue.INSTANCE;
            }
            case 2: {
                NullChecks.throwOnFailure(result);
                Context context = ((FragmentHost)this.owner).context;
                // Uses the text as both the clip label and the clip content; the 0 passed to
                // Toast.makeText is Toast.LENGTH_SHORT.
                ClipboardManager manager = (ClipboardManager)context.getSystemService("clipboard");
                CharSequence text = (CharSequence)this.payload;
                manager.setPrimaryClip(ClipData.newPlainText(text, text));
                Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, 0).show();
                return UnitValue.INSTANCE;
            }
            case 1: {
                NullChecks.throwOnFailure(result);
                ClickHandler clickHandler = (ClickHandler)this.owner;
                // A null handler is allowed: the branch then does nothing and still returns
                // UnitValue.
                if (clickHandler != null) {
                    clickHandler.onEvent((ActionEvent)this.payload);
                }
                return UnitValue.INSTANCE;
            }
            // Case 0 falls out of the switch to the code below, which matches case 1 except that
            // payload is cast to Event instead of ActionEvent.
            case 0: 
        }
        NullChecks.throwOnFailure(result);
        ClickHandler clickHandler = (ClickHandler)this.owner;
        if (clickHandler != null) {
            clickHandler.onEvent((Event)this.payload);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Builds a new instance for the same action from the three arguments and runs it at once;
     * invokeSuspend's result is discarded and UnitValue.INSTANCE is returned. Every branch casts
     * hostArg and viewArg even where it does not use them, so arguments of the wrong type fail
     * with ClassCastException before any action runs.
     */
    @Override
    public final Object invoke(Object hostArg, Object viewArg, Object completionArg) {
        switch (this.switchId) {
            // Builds an instance with id 11 so that invokeSuspend takes its default preference
            // branch; id 11 has no case of its own.
            default: {
                FragmentHost fragmentHost = (FragmentHost)hostArg;
                View view = (View)viewArg;
                Continuation completion = (Continuation)completionArg;
                ActionContinuation action = new ActionContinuation((SettingsContainer)this.owner, (PreferenceItem)this.payload, completion, 11);
                UnitValue unit = UnitValue.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                FragmentHost fragmentHost = (FragmentHost)hostArg;
                View view = (View)viewArg;
                Continuation completion = (Continuation)completionArg;
                // Only payload is copied from this instance; the fragment host becomes owner so
                // the id-10 branch can reach its root view and call dismiss.
                ActionContinuation action = new ActionContinuation((ActionFunction)this.payload, completion, 10);
                action.owner = fragmentHost;
                UnitValue unit = UnitValue.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                FragmentHost fragmentHost = (FragmentHost)hostArg;
                View view = (View)viewArg;
                Continuation completion = (Continuation)completionArg;
                // Both owner and payload come from this instance, so hostArg and viewArg play no
                // part in the config action.
                ActionContinuation action = new ActionContinuation((ConfigProvider)this.owner, (Context)this.payload, completion, 9);
                UnitValue unit = UnitValue.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                FragmentHost fragmentHost = (FragmentHost)hostArg;
                View view = (View)viewArg;
                Continuation completion = (Continuation)completionArg;
                // The fragment host becomes owner; the id-8 branch passes it on to RefreshBlock.
                ActionContinuation action = new ActionContinuation((RepositoryHolder)this.payload, completion, 8);
                action.owner = fragmentHost;
                UnitValue unit = UnitValue.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                FragmentHost fragmentHost = (FragmentHost)hostArg;
                View view = (View)viewArg;
                Continuation completion = (Continuation)completionArg;
                ActionContinuation action = new ActionContinuation((SettingsHolder)this.payload, completion, 7);
                // Cases 4, 6 and 7 pass the clicked view as owner; their invokeSuspend branches
                // cast owner to View.
                action.owner = view;
                UnitValue unit = UnitValue.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                FragmentHost fragmentHost = (FragmentHost)hostArg;
                View view = (View)viewArg;
                Continuation completion = (Continuation)completionArg;
                ActionContinuation action = new ActionContinuation((ViewHandler)this.payload, completion, 6);
                action.owner = view;
                UnitValue unit = UnitValue.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                // Unlike the other branches, hostArg is cast to PageHost here, and it becomes
                // owner for the page action.
                PageHost pageHost = (PageHost)hostArg;
                View view = (View)viewArg;
                Continuation completion = (Continuation)completionArg;
                ActionContinuation action = new ActionContinuation((ScopeOwner)this.payload, completion, 5);
                action.owner = pageHost;
                UnitValue unit = UnitValue.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                FragmentHost fragmentHost = (FragmentHost)hostArg;
                View view = (View)viewArg;
                Continuation completion = (Continuation)completionArg;
                ActionContinuation action = new ActionContinuation((ClickBinding)this.payload, completion, 4);
                action.owner = view;
                UnitValue unit = UnitValue.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                FragmentHost fragmentHost = (FragmentHost)hostArg;
                View view = (View)viewArg;
                Continuation completion = (Continuation)completionArg;
                // Passes this instance's owner and payload on unchanged; the id-3 branch then
                // reads that owner as a PreferenceHolder.
                ActionContinuation action = new ActionContinuation((PreferenceSource)this.owner, (PreferenceChange)this.payload, completion, 3);
                UnitValue unit = UnitValue.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                FragmentHost fragmentHost = (FragmentHost)hostArg;
                View view = (View)viewArg;
                Continuation completion = (Continuation)completionArg;
                // The host becomes owner because the id-2 branch takes its context for the
                // clipboard service and the toast.
                ActionContinuation action = new ActionContinuation((CharSequence)this.payload, completion, 2);
                action.owner = fragmentHost;
                UnitValue unit = UnitValue.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                FragmentHost fragmentHost = (FragmentHost)hostArg;
                View view = (View)viewArg;
                Continuation completion = (Continuation)completionArg;
                // The handler may be null; the id-1 branch checks for that before forwarding the
                // event.
                ActionContinuation action = new ActionContinuation((ClickHandler)this.owner, (ActionEvent)this.payload, completion, 1);
                UnitValue unit = UnitValue.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            // Case 0 falls through to the code after the switch, which builds an id-0 instance
            // with the same owner and an Event payload.
            case 0: 
        }
        FragmentHost fragmentHost = (FragmentHost)hostArg;
        View view = (View)viewArg;
        Continuation completion = (Continuation)completionArg;
        ActionContinuation action = new ActionContinuation((ClickHandler)this.owner, (Event)this.payload, completion, 0);
        UnitValue unit = UnitValue.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
}
