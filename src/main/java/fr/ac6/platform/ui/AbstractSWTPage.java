/*
 * Base class of helpers that build SWT widgets inside a given composite, all following one
 * pattern. Each helper creates the widget, copies the composite's background onto it (Text
 * excepted), and applies text, tooltip and layout data only when the matching argument is
 * non-null, so null keeps the SWT default. The browse button ties the helpers together: its click
 * listener opens the file or directory dialog defined here and writes the chosen path into a Text
 * created with createText. Both dialogs start at the workspace root unless the current field value
 * names an existing path.
 */
package fr.ac6.platform.ui;

import fr.ac6.platform.PlatformPlugin;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public abstract class AbstractSWTPage {
	protected static final String LABEL_BROWSE = "Browse"; //$NON-NLS-1$
	
	/**
	 * These values are passed as browseType to createBrowseButton, and the listener compares them
	 * with equals. Any other string gives a button whose click does nothing.
	 */
	protected static final String BROWSE_FILE = "browse_file"; //$NON-NLS-1$
	protected static final String BROWSE_DIR = "browse_dir"; //$NON-NLS-1$
	
	/**
	 * With a null gridData no layout data is set. The one-argument overload instead fills
	 * horizontally at the top and grabs extra space in both directions.
	 */
	public Label createSeparator(Composite composite, GridData gridData) {
		Label separator = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		separator.setBackground(composite.getBackground());
		if(gridData != null) {
			separator.setLayoutData(gridData);			
		}
		
		return separator;
	}	
	
	public Label createSeparator(Composite composite) {
		Label separator = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		separator.setBackground(composite.getBackground());
		separator.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true));
		
		return separator;
	}	
	
	public Label createLabel(Composite composite, int style, String content, String tooltip, GridData gridData) {
		Label label = new Label(composite, style);
		label.setBackground(composite.getBackground());
		
		if(content != null) {
			label.setText(content);			
		}
		if(tooltip != null) {
			label.setToolTipText(tooltip);
		}
		if(gridData != null) {
			label.setLayoutData(gridData);
		}
		
		return label;
	}
	
	public CLabel createCLabel(Composite composite, int style, String content, String tooltip, 
			Image image, GridData gridData) {
		CLabel label = new CLabel(composite, style);
		label.setBackground(composite.getBackground());
		
		if(content != null) {
			label.setText(content);			
		}
		if(tooltip != null) {
			label.setToolTipText(tooltip);
		}
		if(gridData != null) {
			label.setLayoutData(gridData);
		}
		if(image != null) {
			label.setImage(image);
		}
		
		return label;
	}	
	
	/**
	 * Unlike the other helpers, this one copies no background from the composite, so the field
	 * keeps its platform default.
	 */
	public Text createText(Composite composite, int style, String content, String tooltip, GridData gridData) {
		Text text = new Text(composite, style);
		if(content != null) {
			text.setText(content);
		} 
		if(tooltip != null) {
			text.setToolTipText(tooltip);
		}
		if(gridData != null)  {
			text.setLayoutData(gridData);
		}		
		
		return text;
	}
	
	public Combo createCombo(Composite composite, int style, String tooltip, GridData gridData) {
		Combo combo = new Combo(composite, style);
		combo.setBackground(composite.getBackground());
		if(tooltip != null) {
			combo.setToolTipText(tooltip);
		}
		if(gridData != null)  {
			combo.setLayoutData(gridData);
		}
		
		return combo;
	}
	
	public Button createCheckbox(Composite composite, String name, String tooltip, GridData gridData) {
		Button btn = new Button(composite, SWT.CHECK);
		btn.setBackground(composite.getBackground());
		if(name != null) {
			btn.setText(name);
		}
		if(tooltip != null) {
			btn.setToolTipText(tooltip);
		}
		if(gridData != null) {
			btn.setLayoutData(gridData);			
		}
		
		return btn;
	}	
	
	public Button createBrowseButton(Composite composite, String browseType, Text text, String tooltip, String name, GridData gridData) {
		final String type = browseType;
		
		Button browseBtn = new Button(composite, SWT.PUSH);
		browseBtn.setBackground(composite.getBackground());
		if(name != null) {
			browseBtn.setText(name);
		} else {
			browseBtn.setText(LABEL_BROWSE);
		}
		if(tooltip != null) {
			browseBtn.setToolTipText(tooltip);
		}
		if(gridData != null) {
			browseBtn.setLayoutData(gridData);
		}
		
		browseBtn.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The text is read on every click, not when the button is built, so the dialog
				// starts from whatever the user has typed. Surrounding spaces are trimmed before
				// the path is checked.
				String prevPath = text.getText().trim();
				if(type.equals(BROWSE_FILE)) {	
					String filePath = openFileDialog(composite.getShell(), null, prevPath);
					// The dialog returns null on cancel; both null and an empty result leave the
					// field's previous text in place.
					if(filePath != null && !filePath.isEmpty()) {
						text.setText(filePath);
					}
				} else if(type.equals(BROWSE_DIR)) {
					String dirPath = openDirectoryDialog(composite.getShell(), null, prevPath);
					
					if(dirPath != null && !dirPath.isEmpty()) {
						text.setText(dirPath);
					}					
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
			
		});
		
		return browseBtn;
	}
	
	public Button createButton(Composite composite, String name, String tooltip, GridData gridData) {
		Button btn = new Button(composite, SWT.PUSH);
		btn.setBackground(composite.getBackground());
		if(name != null) {
			btn.setText(name);
		}
		if(tooltip != null) {
			btn.setToolTipText(tooltip);
		}
		if(gridData != null) {
			btn.setLayoutData(gridData);
		}
		
		return btn;
	}
	
	public String openFileDialog(Shell shell, String name, String prevFilePath) {
		FileDialog dialog = new FileDialog(shell);
		
		if(name != null) {
			dialog.setText(name);
		} else {
			dialog.setText("Select a file..."); //$NON-NLS-1$
		}
		
		// The workspace root location is the fallback start folder. It is replaced below only when
		// prevFilePath is non-empty and exists on disk; for example, a typed path to a deleted
		// file leaves the dialog at the workspace root.
		dialog.setFilterPath(PlatformPlugin.getWorkspace().getRoot().getLocation().toOSString());
		
		// if a path already exists
		if(prevFilePath != null && !prevFilePath.isEmpty()) {
			File path = new File(prevFilePath);
			if(path.exists()) {
				// getAbsolutePath resolves a relative prevFilePath against the JVM working
				// directory, not the workspace.
				dialog.setFilterPath(path.getAbsolutePath());
			}
		}
		
		return dialog.open();
	}	
	
	public String openDirectoryDialog(Shell shell, String name, String prevFilePath) {
		DirectoryDialog dialog = new DirectoryDialog(shell);
		
		if(name != null) {
			dialog.setText(name);
		} else {
			dialog.setText("Select a directory..."); //$NON-NLS-1$
		}
		
		// Same start-folder rule as openFileDialog: the workspace root, unless prevFilePath
		// exists.
		dialog.setFilterPath(PlatformPlugin.getWorkspace().getRoot().getLocation().toOSString());
		
		// if a path already exists
		if(prevFilePath != null && !prevFilePath.isEmpty()) {
			File path = new File(prevFilePath);
			if(path.exists()) {
				dialog.setFilterPath(path.getAbsolutePath());
			}
		}
		
		return dialog.open();
	}		
	
}
